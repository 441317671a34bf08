/*
 * Previews ringtones and assigns audio files as the default, per-contact or cleared ringtone.
 * setRing and setRingtone follow the same pattern: find the file's MediaStore row by absolute
 * path, update it if it exists or insert one, then use the resulting content URI. setRing writes
 * that URI to the contact's custom ringtone, while setRingtone makes it the default for a type and
 * then calls writePrefer to copy it into an extra system setting. The static sLastRingtone lets
 * each preview stop the one before it.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class RingtoneHelper {
    public static final String TAG = "RingtoneHelper";
    public static final String NO_PATH = "/";
    /**
     * Last preview started by playRingtone, stopped before a new preview starts so two previews
     * never play together.
     */
    private static Ringtone sLastRingtone;

    /**
     * 试听铃声
     */
    public static void playRingtone(Context context, Uri ringUri) {
        Ringtone ring = null;
        RingtoneManager alert = new RingtoneManager(context);
        alert.stopPreviousRingtone();
        if (sLastRingtone != null) {
            sLastRingtone.stop();
        }
        RingtoneManager.getValidRingtoneUri(context);
        try {
            // Creates the Ringtone by reflection: each declared constructor whose modifiers equal
            // exactly PUBLIC is called with (context, true), so the last match wins; if none
            // matches, ring stays null and nothing plays.
            Constructor[] constr = Ringtone.class.getDeclaredConstructors();
            int len = constr.length;
            for (int i = 0; i < len; i++) {
                Constructor cons = constr[i];
                if (cons.getModifiers() == Modifier.PUBLIC) {
                    ring = (Ringtone) cons.newInstance(context, true);
                }
            }
            if (ring != null) {
                // setUri is looked up by name; any reflection failure lands in the catch, and the
                // preview is skipped without telling the caller.
                Method setUri = Ringtone.class.getDeclaredMethod(
                        "setUri", Uri.class);
                setUri.invoke(ring, ringUri);
                ring.play();
                sLastRingtone = ring;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置无铃声
     */
    public static void setNoRing(Context context) {
        if(context == null){
            return;
        }
        // Passing a null URI for TYPE_RINGTONE clears the default phone ringtone.
        RingtoneManager.setActualDefaultRingtoneUri(context,
                RingtoneManager.TYPE_RINGTONE, null);
        Toast toast = Toast.makeText(context, "已清除铃声！", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * 设置联系人铃声
     *
     * @param context
     * @param path    铃声文件路径
     * @param mobile  联系人号码
     */
    public static void setRing(Context context, String path, String mobile) {
        // The number is appended as a path segment, so PhoneLookup matches contacts by phone
        // number.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, mobile);
        String[] PHONE_CONTACTS_PROJECTION = new String[]{
                ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.LOOKUP_KEY,
        };
        Cursor ret = context.getContentResolver().query(uri, PHONE_CONTACTS_PROJECTION, null, null, null);
        try {
            // Only the first matching contact is used; with no match nothing is written and no
            // toast is shown.
            if (ret != null && ret.moveToFirst()) {
                // Columns 0 and 1 follow the projection order, _ID then LOOKUP_KEY; reordering the
                // projection breaks this call.
                Uri person = ContactsContract.Contacts.getLookupUri(
                        ret.getLong(0),
                        ret.getString(1));
                if (person != null) {
                    File sdfile = new File(path);
                    Log.d(TAG, "uri = " + person);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, sdfile.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.TITLE, sdfile.getName());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
                    // Marks the file as a ringtone only, clearing the notification, alarm and
                    // music flags.
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    values.put(MediaStore.Audio.Media.IS_ALARM, false);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, false);
                    // The table is chosen from the file path, and the DATA equals path query below
                    // looks for an existing row in it.
                    Uri baseUri = MediaStore.Audio.Media.getContentUriForPath(sdfile.getAbsolutePath());
                    String[] selectionArgs = new String[]{sdfile.getAbsolutePath()};
                    Cursor cursor = context.getContentResolver().query(baseUri, null,
                            MediaStore.MediaColumns.DATA + "=?", selectionArgs, null);
                    Uri uriring = null;
                    // If a row exists, it is updated and its id is appended to baseUri (an id of
                    // 42 gives baseUri/42); otherwise a new row is inserted.
                    if (cursor != null && cursor.moveToFirst()) {
                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        cursor.close();
                        context.getContentResolver().update(baseUri, values, MediaStore.MediaColumns.DATA + "=?",
                                selectionArgs);
                        uriring = ContentUris.withAppendedId(baseUri, id);
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        uriring = context.getContentResolver().insert(baseUri, values);
                    }
                    // A null insert result skips the contact update and the success toast.
                    if (uriring != null) {
                        ContentValues attVal = new ContentValues(1);
                        // The URI string is stored in the contact's CUSTOM_RINGTONE column through
                        // the lookup URI.
                        attVal.put(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, uriring.toString());
                        context.getContentResolver().update(person, attVal, null, null);
                        Toast toast = Toast.makeText(context, "设置联系人铃声成功！", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    Log.d(TAG, "Invalid arguments");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The lookup cursor is closed on every path, including after an exception.
            if (ret != null) {
                ret.close();
            }
        }
    }

    /**
     * 设置铃声
     */
    public static boolean setRingtone(Context context, int type, final File file, String title) {
        boolean isRingtone = false;
        boolean isNotification = false;
        boolean isAlarm = false;
        boolean isMusic = false;
        String typeStr = "";
        // Exactly one flag is set per known type, for example TYPE_RINGTONE gives IS_RINGTONE true
        // and the label 来电; TYPE_ALL is flagged as music; any other type leaves every flag false
        // and the label empty.
        if (type == RingtoneManager.TYPE_RINGTONE) {
            typeStr = "来电";
            isRingtone = true;
        } else if (type == RingtoneManager.TYPE_NOTIFICATION) {
            typeStr = "通知";
            isNotification = true;
        } else if (type == RingtoneManager.TYPE_ALARM) {
            typeStr = "闹钟";
            isAlarm = true;
        } else if (type == RingtoneManager.TYPE_ALL) {
            typeStr = "全部";
            isMusic = true;
        }
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        // Falls back to the file name when the title is null or empty.
        cv.put(MediaStore.MediaColumns.TITLE, TextUtils.isEmpty(title) ? file.getName() : title);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        cv.put(MediaStore.Audio.Media.IS_RINGTONE, isRingtone);
        cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotification);
        cv.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
        cv.put(MediaStore.Audio.Media.IS_MUSIC, isMusic);
        Uri baseUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        try {
            String[] selectionArgs = new String[]{file.getAbsolutePath()};
            Cursor cursor = context.getContentResolver().query(baseUri, null,
                    MediaStore.MediaColumns.DATA + "=?", selectionArgs, null);
            Uri uri = null;
            // Same update-or-insert-by-path step as setRing, which yields the content URI for the
            // file.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                cursor.close();
                context.getContentResolver().update(baseUri, cv, MediaStore.MediaColumns.DATA + "=?",
                        selectionArgs);
                uri = ContentUris.withAppendedId(baseUri, id);
            } else {
                if (cursor != null) {
                    cursor.close();
                }
                uri = context.getContentResolver().insert(baseUri, cv);
            }
            // When the insert returns null, no default is set, but the method still returns true.
            if (uri != null) {
                RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
                //写入铃声配置
                writePrefer(context, uri);
                Toast toast = Toast.makeText(context, "设置" + typeStr + "铃声成功", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // False is returned only when an exception is thrown; a null URI does not count as
            // failure.
            return false;
        }
        return true;
    }

    /**
     * Chooses an extra Settings.System key from the RomUtils checks: ringtone_sim2 when either of
     * the first two holds, ringtone2 when the third holds, with the later check overriding. With
     * no key it returns false without writing; otherwise it returns the result of putString, and
     * any exception, such as a SecurityException when writing system settings is not allowed, is
     * printed and yields false.
     */
    public static boolean writePrefer(Context context, Uri uri) {
        boolean result = false;
        try {
            String ringtone = null;
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                ringtone = "ringtone_sim2";
            }
            if (RomUtils.isEmui()) {
                ringtone = "ringtone2";
            }
            if (TextUtils.isEmpty(ringtone)) {
                return result;
            }
            result = Settings.System.putString(context.getContentResolver(), ringtone, uri.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
