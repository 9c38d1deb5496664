package ads.runtime.internal;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonParamsWriter implements JsonWritable {
    public final int statusCode;
    public final Map headers;

    public JsonParamsWriter(int statusCode, Map headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public final void writeTo(JsonWriter jsonWriter) throws IOException {
        // Writes a name before opening an object, so the writer must already be inside an
        // enclosing JSON object. For statusCode 200 the output starts
        // "params":{"firstline":{"code":200}}, followed by whatever JsonUtil.writeHeaders emits,
        // and then the params object is closed.
        jsonWriter.name("params").beginObject();
        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(statusCode);
        jsonWriter.endObject();
        JsonUtil.writeHeaders(jsonWriter, headers);
        jsonWriter.endObject();
    }
}
