package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {
    public final Type rawType;
    public final Class<? super T> rawClass;
    public final int hash;

    public TypeCapture() {
        Type genericSuperClass = getClass().getGenericSuperclass();

        // prevent raw type
        if (genericSuperClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        this.rawType = $Gson$Types.canonicalize(((ParameterizedType) genericSuperClass).getActualTypeArguments()[0]);
        this.rawClass = (Class<? super T>) $Gson$Types.getRawType(rawType);
        this.hash = rawType.hashCode();
    }

    public TypeCapture(Type rawType) {
        if (rawType == null) {
            throw new NullPointerException();
        }
        this.rawType = $Gson$Types.canonicalize(rawType);
        this.rawClass = (Class<? super T>) $Gson$Types.getRawType(this.rawType);
        this.hash = this.rawType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeCapture<?>
                && $Gson$Types.equals(this.rawType, ((TypeCapture<?>) obj).rawType);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.rawType);
    }
}
