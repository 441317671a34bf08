/*
 * Defines the parser shape for config items. A parser turns one JSON object into a Config
 * subclass, and every Config can keep the raw text of its object.
 */
package com.qq.e.comm.cfg.scda;

import android.support.annotation.NonNull;

import org.json.JSONObject;

/**
 * Base of the config item parsers: turns one config item's JSON object into its data class.
 * mPOR.RA(id, parserClass) creates the parser and hands it the item.
 */
public abstract class AbstractConfigParser<T extends AbstractConfigParser.Config> {

    /**
     * The JSON object is never null.
     */
    public abstract T parse(@NonNull JSONObject obj);

    /**
     * Base of the parsed data. It keeps the item's own JSON text, so a subclass can read keys it
     * does not hold in fields.
     */
    public abstract static class Config {
        public String json;

        public void readFrom(@NonNull JSONObject jsonObject) {
            // Stores the whole object as text, including keys a subclass maps to fields; a
            // subclass that overrides this must call it to keep json filled.
            json = jsonObject.toString();
        }
    }
}
