/*
 * Gson deserializer that turns a JSON string into a Date using the supplied SimpleDateFormat,
 * forced to the UTC zone.
 */
package com.altatro.recite.support;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

final class UtcDateDeserializer implements JsonDeserializer<Object> {
    final SimpleDateFormat format;

    UtcDateDeserializer(SimpleDateFormat simpleDateFormat) {
        this.format = simpleDateFormat;
    }

    @Override
    public final Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // The zone is set on the shared format object on every call, so other users of that format
        // see it too.
        this.format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A trailing "Z" is turned into an explicit "+0000" offset before parsing
        String normalized = jsonElement.getAsString().replace("Z", "+0000");
        // A parse with a ParsePosition returns null instead of throwing when the text does not fit
        // the pattern.
        return this.format.parse(normalized, new ParsePosition(0));
    }
}
