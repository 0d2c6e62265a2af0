/*
 * Builds ListContainerMessage values made of one boolean and a repeated list, and merges other
 * messages or parsed input into the builder. Bit 1 of bitField marks the boolean as set; bit 2
 * marks list as a private ArrayList that may be added to in place. Without a fieldBuilder, the
 * list is shared with built or merged messages and copied only before the first add. Once a
 * fieldBuilder exists, repeated items go through it instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder2
        extends ExtendableMessageBuilder
{
    public int bitField;
    public boolean flag;
    public List list;
    public RepeatedItemsBuilder fieldBuilder;
    @Override
    public final ListContainerMessage buildPartial()
    {
        ListContainerMessage message = new ListContainerMessage(this);
        int bitField0 = this.bitField;
        int bField = 0;
        // Only the presence bit is carried into the message; enabled is copied whether that bit is
        // set or not.
        if ((bitField0 & 1) == 1) bField = 1;
        message.enabled = flag;
        RepeatedItemsBuilder repeatedItems = fieldBuilder;
        if (repeatedItems == null)
        {
            // Freezing the list and clearing bit 2 lets the message share it, so a later merge
            // copies it before adding anything.
            if ((bitField0 & 2) == 2)
            {
                list = Collections.unmodifiableList(list);
                bitField &= ~2;
            }
            message.items = list;
        }
        else
        {
            message.items = repeatedItems.build();
        }
        message.bitField0 = bField;
        markDirty();
        return message;
    }
    public ListMessageBuilder2()
    {
        list = Collections.emptyList();
    }
    public final void mergeFrom10(ListContainerMessage other)
    {
        // The default instance has nothing to merge.
        if (other == ListContainerMessage.DEFAULT_INSTANCE) return;
        boolean otherHasField = (other.bitField0 & 1) == 1;
        if (otherHasField)
        {
            bitField |= 1;
            flag = other.enabled;
            notifyParentIfDirty();
        }
        if (fieldBuilder == null)
        {
            if (!other.items.isEmpty())
            {
                // An empty own list is replaced by the other message's list itself, with bit 2
                // cleared so it is never added to in place.
                if (list.isEmpty())
                {
                    list = other.items;
                    bitField &= ~2;
                }
                else
                {
                    // Copy-on-write: a list shared from another message is first copied into an
                    // ArrayList, and only then are the other items appended.
                    if ((bitField & 2) != 2)
                    {
                        list = new ArrayList<>(list);
                        bitField |= 2;
                    }
                    list.addAll(other.items);
                }
                notifyParentIfDirty();
            }
        }
        else
        {
            if (!other.items.isEmpty())
            {
                // An empty fieldBuilder is detached and dropped so that the other list can be
                // shared directly.
                if (fieldBuilder.isEmpty())
                {
                    fieldBuilder.parent = null;
                    list = other.items;
                    bitField &= ~2;
                    fieldBuilder = null;
                }
                else
                {
                    fieldBuilder.addAllMessages((List)other.items);
                }
            }
        }
        mergeExtensionsFrom(other);
        mergeUnknownFields(other.unknownFields);
    }
    public final void mergeFromStream7(ProtoInputStream input, ProtoExtensions extensions)
    {
        // Parse errors are rethrown unchanged without being declared.
        try
        {
            // Whatever was parsed, including an unfinished message carried by
            // InvalidProtocolException, is merged in the finally block before the exception
            // travels on.
            ListContainerMessage listContainer = null;
            try
            {
                listContainer = (ListContainerMessage) ListContainerMessage.CACHE.parse(input, extensions);
            }
            catch (InvalidProtocolException ipe)
            {
                listContainer = (ListContainerMessage) ipe.unfinishedMessage;
                throw  ipe;
            }
            finally
            {
                if (listContainer != null) mergeFrom10(listContainer);
            }
        }
        catch (Throwable undeclared)
        {
            throw rethrow(undeclared);
        }

    }
    @Override
    public final Object clone()
    {
        // Cloning goes through buildPartial, so the copy shares the now-unmodifiable list and
        // copies it before its own first add.
        ListMessageBuilder2 builder = new ListMessageBuilder2();
        builder.mergeFrom10(buildPartial());
        return builder;
    }
    @Override
    public final MessageBuilder3 mergeFrom2(ProtoMessage other)
    {
        if (other instanceof ListContainerMessage)
        {
            mergeFrom10((ListContainerMessage) other);
        }
        else
        {
            super.mergeFrom2(other);
        }
        return this;
    }
    @Override
    public final ProtoMessageBuilder mergeFrom(ProtoMessage other)
    {
        if (other instanceof ListContainerMessage)
        {
            mergeFrom10((ListContainerMessage) other);
        }
        else
        {
            super.mergeFrom2(other);
        }
        return this;
    }

    @Override
    public final DescriptorType getFieldAccessorTable()
    {
        // Binds the message and builder classes on the shared table each time before returning it.
        DescriptorType t = FieldProtoDescriptors.accessorTable;
        t.bind(ListContainerMessage.class, ListMessageBuilder2.class);
        return t;
    }
    @Override
    public final ProtoDescriptor getDescriptor()
    {
        return FieldProtoDescriptors.descriptor;
    }
    @Override
    public final MessageBuilder3 mergeFromStream(ProtoInputStream input, ProtoExtensions extensions)
    {
        mergeFromStream7(input, extensions);
        return this;
    }
    @Override
    public final ProtoLiteBuilder parsePartialFrom(ProtoInputStream input, ProtoExtensions extensions)
    {
        mergeFromStream7(input, extensions);
        return this;
    }
    @Override
    public final ProtoMessage build()
    {
        ListContainerMessage message = buildPartial();
        // Unlike buildPartial, fails with MessageBuilder3.uninitializedError when isInitialized
        // reports false.
        if(message.isInitialized()==false)throw MessageBuilder3.uninitializedError(message);
        return message;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
