/*
 * Reads a Retrofit response body with Gson. When the result is a BaseResponse, it acts on special
 * status codes before the caller sees them. Codes 401 and 702 end the session and throw
 * TokenExpiredException. Code 801 posts an event and may show a toast. Code 918 and some
 * four-digit risk codes record a risk level and are rewritten to 200. Data left after the JSON
 * value fails the conversion, and the body is closed in every case.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.galtanix.ecohappy.bean.event.Http801Event;
import com.galtanix.ecohappy.bean.event.OtherDeviceLoginEvent;
import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.TokenExpiredException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		JsonReader jsonReader = gson.newJsonReader(value.charStream());
		try {
			T result = adapter.read(jsonReader);
			if (result instanceof BaseResponse) {
				final String code = ((BaseResponse) result).getCode();
				// Both codes clear the session; 702 also posts OtherDeviceLoginEvent, which must
				// happen before the throw, since nothing after it runs.
				if (code.equals("401") || code.equals("702")) {
					UserSession.getInstance().onTokenExpired();
					if (code.equals("702")) {
						EventBus2.getDefault().post(new OtherDeviceLoginEvent());
					}
					throw new TokenExpiredException();
				} else if (code.equals("801")) {
					EventBus2.getDefault().post(new Http801Event());
					String message = ((BaseResponse) result).getMessage();
					if (TextUtils.isEmpty(message)) {
						// A fallback used when the server sends no message; it contains the
						// substring checked on the next line, so the fallback always leads to a
						// toast.
						message = "\u4eca\u65e5\u5df2\u8fbe\u4e0a\u9650\uff0c\u8bf7\u660e\u65e5\u518d\u6765\u5566";
					}
					if (message.contains("\u660e\u65e5\u518d\u6765")) {
						// The toast is shown on the main thread, so this worker goes on converting.
						final String text = message;
						new Handler(Looper.getMainLooper()).post(() -> ToastHelper.show(text));
					}
				} else if (TextUtils.equals("918", code)) {
					((BaseResponse) result).setCode("200");
					// The code was already set to 200 so callers treat the reply as success; this
					// records risk level 0 under "usr_bhr" and broadcasts it.
					RiskControl.getInstance().markRisk(0, "usr_bhr", false);
					EventBus2.getDefault().post(new RiskLevelEvent(0));
				} else if (code.length() == 4 && (code.startsWith("00") || code.startsWith("01") || code.startsWith("10") ||code.startsWith("99"))) {
					((BaseResponse) result).setCode("200");
					// For example, "0110" has length 4 and starts with "01", so it becomes 200 and
					// is reported; "2001" matches no prefix and passes through unchanged.
					reportRiskCode(code);
				}
			}
			// Checked after the code handling, so trailing data still fails the call.
			if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonIOException("JSON document was not fully consumed.");
			}
			return result;
		} finally {
			// Runs whether the read succeeds or throws.
			value.close();
		}
	}

	public final void reportRiskCode(String code) {
		// Splits the four-digit code into halves; "0110" gives first "01" and last "10".
		String first = code.substring(0, 2);
		String last = code.substring(2);
		// "10" in either half takes precedence over "01". The tag is "shm" when the match is in
		// the last half and "td" otherwise. For example, "0110" gives level 0 with "shm", and
		// "0100" gives level 1 with "td". "9999" gets no level, but both halves are still tracked.
		if (TextUtils.equals("10", last) || TextUtils.equals("10", first)) {
			RiskControl.getInstance().markRisk(0, TextUtils.equals("10", last) ? "shm" : "td", false);
			EventBus2.getDefault().post(new RiskLevelEvent(0));
		} else if (TextUtils.equals("01", last) || TextUtils.equals("01", first)) {
			RiskControl.getInstance().markRisk(1,TextUtils.equals("01",last)?"shm": "td", false);
			EventBus2.getDefault().post(new RiskLevelEvent(1));
		}
		EventTracker.track("rk_sm", "code", last);
		EventTracker.track("rk_td", "code", first);
	}
}
