/*
 * Holds a lite protocol message with a single list of ListItem values. The list starts as the
 * shared empty ObjectArrayList; addItem swaps in a grown copy from LiteMessage.growList whenever
 * the list is not flagged mutable, then appends. dynamicMethod answers the base class's requests
 * by case number, handing out new instances, builders, the single DEFAULT_INSTANCE registered in
 * the static block, or a lazily built parser.
 */
package unnamed;

import java.util.List;

public final class MessageList
    extends LiteMessage
{



    public static void addItem(MessageList notification, ListItem value)
    {
        ObjectList protobufList = notification.items;
        // A list not marked mutable, such as the shared empty one, is never appended to directly;
        // growList supplies a new list first.
        if(!((MutableObjectList)protobufList).mutable)
            notification.items = LiteMessage.growList(protobufList);
        notification.items.add(value);
    }

    public static MessageListBuilder newBuilder2()
    {
        return (MessageListBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    private static final MessageList DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ObjectList items;

    public MessageList()
    {
        items = ObjectArrayList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i)
    {
        // The incoming number is one-based: i of 1 reads ordinalMap[0]. A mapped value outside 1
        // to 7 falls through to UnsupportedOperationException.
        switch (ResultCodeMap.ordinalMap[i - 1])
        {
        case 1:
            return new MessageList();

        case 2:
            return new MessageListBuilder();

        case 3:
            Object aobj[] = new Object[2];
            aobj[0] = "";
            aobj[1] = ListItem.class;
            MessageList notification = DEFAULT_INSTANCE;
            String s = "";
            return new RawMessageInfo(notification, s, aobj);

        case 4:
            return DEFAULT_INSTANCE;

        case 5:
            MessageParser messageparser1 = PARSER;
            // Double-checked locking: the volatile PARSER lets the unlocked read see a fully built
            // parser, and the second check under the lock stops two threads from each creating
            // one.
            if (messageparser1 == null)
            {
                synchronized (MessageList.class)
                {
                    messageparser1 = PARSER;
                    if (messageparser1 == null)
                    {
                        messageparser1 = new ServiceInitializer();
                        PARSER = messageparser1;
                    }
                }
            }
            return messageparser1;

        case 6:
            return Byte.valueOf((byte)1);

        case 7:
            return null;
        }
        throw new UnsupportedOperationException();
    }

    public static MessageList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public final List getItemList()
    {
        return items;
    }

    public final ListItem getFirstItem()
    {
        // Throws when the list is empty, since it always reads index 0.
        return (ListItem)items.get(0);
    }

    static
    {
        DEFAULT_INSTANCE = new MessageList();
        LiteMessage.registerDefaultInstance(MessageList.class, DEFAULT_INSTANCE);
    }
}
