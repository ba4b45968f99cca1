package unnamed;

public final class MessageBuilder {
    /**
     * Joins the parts in order.
     */
    public static String build(String first, String second) {
        return first + second;
    }
}
