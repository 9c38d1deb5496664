package ads.runtime.internal;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonParamsWriter implements JsonWritable {
    public final int statusCode;
    public final Map headers;

    public JsonParamsWriter(int i, Map map) {
        this.statusCode = i;
        this.headers = map;
    }

    /**
     * With statusCode 404 this writes "params": {"firstline": {"code": 404}, ...headers}; the
     * caller must already have an object open.
     */
    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        int i = this.statusCode;
        Map map = this.headers;
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value((long) i);
        jsonWriter.endObject();
        JsonUtil.writeHeaders(jsonWriter, map);
        jsonWriter.endObject();
    }
}
