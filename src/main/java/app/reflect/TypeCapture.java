/*
 * Captures a full generic type, either from the type argument of an anonymous subclass or from a
 * given Type. It stores the type in Gson's canonical form with its raw class and a cached hash.
 * Equality compares the canonical types, so captures of the same type built either way are equal.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeCapture<T> {
    public final Type type;
    public final Class<? super T> rawClass;
    public final int hash;

    public TypeCapture() {
        Type genericSuperClass = getClass().getGenericSuperclass();

        // prevent raw type
        if (genericSuperClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        this.type = $Gson$Types.canonicalize(((ParameterizedType) genericSuperClass).getActualTypeArguments()[0]);
        this.rawClass = (Class<? super T>) $Gson$Types.getRawType(type);
        this.hash = type.hashCode();
    }

    public TypeCapture(Type rawType) {
        if (rawType == null) {
            throw new NullPointerException();
        }
        this.type = $Gson$Types.canonicalize(rawType);
        this.rawClass = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeCapture<?>
                && $Gson$Types.equals(this.type, ((TypeCapture<?>) obj).type);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once in the constructor, since the type field never changes.
        return hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
