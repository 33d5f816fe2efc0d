import ru.lorvobex.security.Encoder;

/**
 * Печатает хеш значения и позиции, заданных в командной строке: EncodeExample значение позиция.
 */
public final class EncodeExample {

    public static void main(String[] args) {
        System.out.println(Encoder.create().encode(args[0], Long.parseLong(args[1])));
    }
}
