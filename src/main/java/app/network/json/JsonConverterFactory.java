/*
 * Connects a shared Gson instance to Retrofit. Request bodies are serialized by
 * JsonRequestBodyConverter, using an adapter resolved for the declared parameter type. Response
 * bodies go to Retrofit's stock Gson converter, built from the same Gson.
 */
package app.network.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved when Retrofit asks for the converter, not on every request, so
        // each call reuses it.
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        return new JsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {

        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        TypeAdapter adapter = gson.getAdapter(typeToken);
        // A new GsonConverterFactory is created for each converter lookup; it uses the same Gson,
        // so responses are parsed under the same settings.
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotationArr, retrofit);
    }
}
