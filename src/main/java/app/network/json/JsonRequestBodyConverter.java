/*
 * Turns an outgoing value into an OkHttp request body. The Gson adapter writes JSON through a
 * UTF-8 writer into an in-memory okio buffer, and the resulting bytes are wrapped with a JSON
 * media type. The factory supplies the Gson and the adapter matched to the value's type.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonRequestBodyConverter implements Converter {
    public static final MediaType MEDIA_TYPE;
    public static final Charset CHARSET;

    public final Gson gson;

    public final TypeAdapter adapter;

    static {
        // The charset in the media type matches the writer's encoding, so the receiver decodes the
        // bytes the way they were written.
        MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        CHARSET = Charset.forName("UTF-8");
    }

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        // Serialize the value as UTF-8 JSON into a buffer and wrap it as the request body
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        // newJsonWriter applies this Gson instance's settings, such as null serialization and HTML
        // escaping, to the output.
        JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, obj);
        // Closing flushes the OutputStreamWriter; without it, buffered characters would never
        // reach the buffer.
        jsonWriter.close();
        // Reading the buffer drains it into an immutable byte string.
        ByteString bytes = buffer.readByteString();
        Intrinsics.checkNotNullParameter(bytes, "content");
        return RequestBody.create(MEDIA_TYPE, bytes);
    }
}
