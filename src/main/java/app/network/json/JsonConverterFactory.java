package app.network.json;

import ae.d0_2;
import ae.n_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import yf.q_2;

import yj.j_2;
import yj.k_2;
import yj.r0_2;

/**
 * Builds the request and response converters from the one shared gson instance, each using the
 * adapter gson returns for the requested type.
 */
public final class JsonConverterFactory extends j_2 {

    public final n_2 gson;

    public JsonConverterFactory(n_2 gson) {
        this.gson = gson;
    }

    /**
     * The request side hands the converter both gson and that adapter.
     */
    @Override
    public final k_2 a(Type type) {
        ge.a_2 typeToken = new ge.a_2<>(type);
        n_2 gson = this.gson;
        d0_2 adapter = gson.d(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final k_2 b(Type type, Annotation[] annotationArr, r0_2 retrofit) {

        ge.a_2 typeToken = new ge.a_2<>(type);
        n_2 gson = this.gson;
        d0_2 adapter = gson.d(typeToken);
        return new q_2(gson, adapter);
    }
}
