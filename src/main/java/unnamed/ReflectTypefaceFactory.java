package unnamed;

/**
 * Font strategy for API 28, which reads provider fonts the way of API 26 (TypefaceFactory).
 */
public class ReflectTypefaceFactory extends TypefaceFactory {
}
