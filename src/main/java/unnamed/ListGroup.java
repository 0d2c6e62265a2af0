package unnamed;

import java.util.List;

/**
 * The values an unknown message field carried, by wire type: varints (firstList, Long),
 * fixed32s (secondList, Integer), fixed64s (thirdList, Long), length-delimited bytes
 * (fourthList, ByteString) and groups (fifthList, UnknownFieldSets). A list stays null until a
 * value of its kind is added; build makes the missing ones empty.
 */
public final class ListGroup {
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
}
