package ru.lorvobex.security;

/**
 * Применяет к объекту и его позиции необратимое преобразование,
 * результат которого однозначно зависит от входов.
 */
public class Encoder {

    private Encoder() {
    }

    /**
     * Создаёт стандартную реализацию {@link EncoderApi}.
     *
     * @return кодировщик
     */
    public static EncoderApi create() {
        // Returns a fresh MixingEncoder each call; all instances share static state, so they
        // agree.
        return ImplFactory.newImpl();
    }
}
