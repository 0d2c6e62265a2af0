/*
 * An immutable message holding an optional boolean as field 1, a repeated sub-message list as
 * field 999, extensions and unknown fields. The stream constructor reads tags until the end or
 * until mergeFrom declines one. getSerializedSize and isInitialized store their answers in
 * memoized fields, and writeTo calls getSerializedSize before writing. toBuilder and
 * newBuilderForType hand out ListMessageBuilder2 instances.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListContainerMessage extends ExtendableMessage2 {
   private static final long serialVersionUID = 0L;
   public static final SizedArray CACHE = new SizedArray(5);
   public static final ListContainerMessage DEFAULT_INSTANCE = new ListContainerMessage();
   /**
    * -1 means not yet computed, 0 means false and 1 means true.
    */
   public byte memoizedIsInitialized = -1;
   public int memoizedSize = -1;
   /**
    * Bit 1 is set when tag 8 was parsed, and it alone decides whether enabled counts toward the
    * size and is written.
    */
   public int bitField0;
   public boolean enabled;
   public List items;
   public final UnknownFieldSets unknownFields;

   static {
      DEFAULT_INSTANCE.enabled = false;
      DEFAULT_INSTANCE.items = Collections.emptyList();
   }

   public ListContainerMessage(ExtendableMessage builder) {
      super(builder);
      this.unknownFields = builder.unknownFields;
   }

   @Override
   public final int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         int total;
         if ((this.bitField0 & 1) == 1) {
            total = CodedOutput.computeBoolSize(1) + 0;
         } else {
            total = 0;
         }

         for(int index = 0; index < this.items.size(); ++index) {
            total += CodedOutput.computeMessageSize(999, (SubMessage)this.items.get(index));
         }

         total = this.getCachedSize() + total;
         this.memoizedSize = this.unknownFields.getSerializedSize() + total;
         return this.memoizedSize;
      }
   }

   @Override
   public final MessageOrBuilder toBuilder() {
      ListMessageBuilder2 builder = new ListMessageBuilder2();
      builder.mergeFrom10(this);
      return builder;
   }

   @Override
   public final void writeTo(CodedOutput output) {
      // The size is computed and cached before any field is written.
      this.getSerializedSize();
      ExtensionWriter extensionWriter = new ExtensionWriter(this);
      if ((this.bitField0 & 1) == 1) {
         output.writeBool(1, this.enabled);
      }

      for(int index = 0; index < this.items.size(); ++index) {
         output.writeMessage(999, (SubMessage)this.items.get(index));
      }

      // Extensions are written after the declared fields and before the unknown fields.
      extensionWriter.writeUntil(output);
      this.unknownFields.writeTo(output);
   }

   @Override
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         for(int index = 0; index < this.items.size(); ++index) {
            if (!((DataMessage)this.items.get(index)).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }

         if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }
   }

   @Override
   public final DescriptorType internalGetFieldAccessorTable() {
      DescriptorType table = FieldProtoDescriptors.listContainerTable;
      table.ensureInitialized(ListContainerMessage.class, ListMessageBuilder2.class);
      return table;
   }

   public ListContainerMessage() {
      this.unknownFields = UnknownFieldSets.DEFAULT_INSTANCE;
   }

   public ListContainerMessage(CodedInputStream input, FrozenMap extensionRegistry) {
      try {
         this.enabled = false;
         this.items = Collections.emptyList();
         UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSets.newBuilder();
         // Bit 2 records that items was replaced by a fresh ArrayList, so the finally block knows
         // to freeze it.
         int mutableBits = 0;

         try {
            try {
               while(true) {
                  boolean done = false;
                  int tag = input.readTag();
                  if (tag != 0) {
                     // Tags follow the wire format field number times 8 plus wire type: 8 is field
                     // 1 as a varint, and 7994 is 999 times 8 plus 2, a length-delimited field
                     // 999. Tag 0 means the end of input.
                     if (tag == 8) {
                        this.bitField0 |= 1;
                        this.enabled = input.readBool();
                     } else if (tag == 7994) {
                        if ((mutableBits & 2) != 2) {
                           this.items = new ArrayList();
                           mutableBits |= 2;
                        }

                        this.items.add(input.readMessage(DataMessage.defaultTypeInfo, extensionRegistry));
                     } else if (!this.mergeFrom(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                     }
                  } else {
                     done = true;
                  }

                  if (done) {
                     break;
                  }
               }
            } catch (InvalidProtocolException e) {
               // The partly built message rides on the exception so callers can merge what was
               // read; an IOException is wrapped the same way.
               e.unfinishedMessage = this;
               throw e;
            } catch (IOException e) {
               InvalidProtocolException wrapped = new InvalidProtocolException(e.getMessage());
               wrapped.unfinishedMessage = this;
               throw wrapped;
            }
         } finally {
            // This runs on success and on failure, so even a partial message gets a frozen list
            // and its unknown fields.
            if ((mutableBits & 2) == 2) {
               this.items = Collections.unmodifiableList(this.items);
            }

            this.unknownFields = unknownFieldsBuilder.build();
            this.clear();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final MessageLite getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final UnknownFieldSets getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public final BuilderBase newBuilderForType() {
      return new ListMessageBuilder2();
   }

   @Override
   public Object writeReplace() {
      return super.writeReplace();
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
