package ru.lorvobex.security;

import ru.lorvobex.security.impl.MixingEncoder;

public final class ImplFactory {

    private ImplFactory() {
    }

    /**
     * Package-private: only code in ru.lorvobex.security, such as Encoder.create, reaches this.
     */
    static EncoderApi newImpl() {
        return new MixingEncoder();
    }
}
