package unnamed;

public final class LabelPair
{

    public final String key;
    public final String value;

    public LabelPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
