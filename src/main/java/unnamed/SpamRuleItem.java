package unnamed;

/**
 * A row of the anti-spam rule lists: a blocked or allowed number (name and number, with what it
 * blocks as typeString), or a blocked word (word, also keyword and content).
 */
public final class SpamRuleItem {
    public String name = "";
    public String number = "";
    public String typeString = "";
    public String word = "";
    public String keyword = "";
    public String content = "";
}
