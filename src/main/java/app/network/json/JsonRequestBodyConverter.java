package app.network.json;

import ae.d0_2;
import ae.n_2;

import e3.p_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import ki.f0_2;
import ki.o0_2;

import mg.d_2;

import v9.b4_2;

import yi.f_2;
import yi.i_2;

import yj.k_2;

public final class JsonRequestBodyConverter implements k_2 {
    public static final f0_2 MEDIA_TYPE;
    public static final Charset CHARSET;

    public final n_2 gson;

    public final d0_2 adapter;

    static {
        Pattern pattern = f0_2.d;
        // The declared charset must match CHARSET below, or the body's bytes would not match its
        // content type.
        MEDIA_TYPE = d_2.n("application/json; charset=UTF-8");
        CHARSET = Charset.forName("UTF-8");
    }

    public JsonRequestBodyConverter(n_2 gson, d0_2 adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Writes the value as JSON through the adapter into an in-memory buffer, then wraps the bytes
     * as the request body.
     */
    @Override
    public final Object g(Object obj) {
        // Serialize the value as UTF-8 JSON into a buffer and wrap it as the request body
        f_2 buffer = new f_2();
        OutputStreamWriter writer = new OutputStreamWriter(new p_2(buffer, 2), CHARSET);
        he.b_2 jsonWriter = this.gson.e(writer);
        this.adapter.c(jsonWriter, obj);
        // Close before taking the bytes, so characters still held by the writers reach the buffer.
        jsonWriter.close();
        i_2 bytes = buffer.c0();
        b4_2.k(bytes, "content");
        return new o0_2(MEDIA_TYPE, bytes, 1);
    }
}
