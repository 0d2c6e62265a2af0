/*
 * Builds ConfigMessage values whose one repeated field, items, holds ItemMessage records. They are
 * kept in a plain list, or in singleFieldBuilder once that is set. Bit 1 of bitField0 marks the
 * list as a private ArrayList this builder may change. When the bit is clear, the list may be
 * shared with a built message or a merged source, so any add first copies it. buildPartial freezes
 * the list and clears the bit, so built messages and clones can share it while later adds go to a
 * fresh copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder6 extends AbstractMessageBuilder implements SmsRecordOrBuilder {
	public int bitField0;
	public RepeatedFieldBuilder singleFieldBuilder;
	/**
	 * Starts as the immutable empty list with bit 1 clear, so the first add copies it into an
	 * ArrayList.
	 */
	public List items = Collections.emptyList();

	public MessageBuilder6() {
		super(null);
		ConfigMessage type = ConfigMessage.DEFAULT_INSTANCE;
	}

	@Override
	public final MessageLite build() {
		ConfigMessage result = this.buildPartial();
		if (result.isInitialized())
			return result;
		else
			throw MessageBuilder3.newUninitializedMessageException(result);
	}

	@Override
	public final ConfigMessage buildPartial() {
		ConfigMessage result = new ConfigMessage(0);
		RepeatedFieldBuilder builder = this.singleFieldBuilder;

		if (builder == null) {

			if ((this.bitField0 & 1) == 1) {
				this.items = Collections.unmodifiableList(this.items);
				// AND with -2 clears only the lowest bit, so the next add copies the now
				// unmodifiable list instead of writing into the one the message holds.
				this.bitField0 &= -2;
			}

			result.items = this.items;
		} else
			result.items = builder.build();

		this.markDirty();
		return result;
	}

	@Override
	public final Object clone() {
		MessageBuilder6 newBuilder = new MessageBuilder6();
		// buildPartial has frozen this builder's list, so the clone and the original share it
		// until either one adds, which copies.
		newBuilder.mergeFrom9(this.buildPartial());
		return newBuilder;
	}

	@Override
	public final MessageDescriptor getDescriptorForType() {
		ConfigMessage type = ConfigMessage.DEFAULT_INSTANCE;
		return MessageDescriptors.descriptor17;
	}

	@Override
	public final MessageBuilder3 mergeFrom(MessageLite message) {
		if (message instanceof ConfigMessage)
			this.mergeFrom9((ConfigMessage)message);
		else
			super.mergeFrom(message);
		return this;
	}

	@Override
	public final BuilderBase mergeFromMessage(MessageLite message) {
		if (message instanceof ConfigMessage)
			this.mergeFrom9((ConfigMessage)message);
		else
			super.mergeFrom(message);
		return this;
	}

	@Override
	public final MessageBuilder3 mergeFromStream(CodedInputStream input, FrozenMap registry) {
		this.mergeFromStream6(input, registry);
		return this;
	}

	public final void mergeFrom9(ConfigMessage message) {
		// Merging the default instance changes nothing, not even the unknown fields.
		if (message == ConfigMessage.DEFAULT_INSTANCE)
			return;

		if (this.singleFieldBuilder == null) {

			if (!message.items.isEmpty()) {

				if (!this.items.isEmpty()) {

					if ((this.bitField0 & 1) != 1) {
						this.items = new ArrayList(this.items);
						this.bitField0 |= 1;
					}

					this.items.addAll(message.items);
				} else {
					// With no items of its own, the builder adopts the incoming list by reference
					// and marks it as not owned, so a later add copies it instead of changing the
					// source message.
					this.items = message.items;
					this.bitField0 &= -2;
				}

				this.notifyParentIfDirty();
			}
		} else if (!message.items.isEmpty()) {

			// An empty field builder is detached and dropped, and the list is adopted as in the
			// plain case, so the items return to list storage.
			if (this.singleFieldBuilder.isEmpty()) {
				this.singleFieldBuilder.parent = null;
				this.items = message.items;
				this.bitField0 &= -2;
				this.singleFieldBuilder = null;
			} else
				this.singleFieldBuilder.addAllMessages((List)message.items);
		}

		this.mergeUnknownFields(message.getUnknownFields());
	}

	public final void mergeFromStream6(CodedInputStream input, FrozenMap registry) {
		UnknownFieldSetBuilder unknownFieldsBuilder = UnknownFieldSets.newBuilder(this.unknownFields);

		while (true) {
			int tag = input.readTag();
			// A tag of 0 means the end of input.
			if (tag == 0) {
				break;
			}

			// Tag 11 is field 1 with the start-group wire type, (1 << 3) | 3, matching
			// readGroup(1, ...) below; every other tag goes to the unknown-field set.
			if (tag != 11) {
				// A false return ends this message, as for an end-group tag, so the unknown fields
				// gathered so far are saved and parsing stops.
				if (!unknownFieldsBuilder.mergeFieldFrom(tag, input)) {
					this.setUnknownFields2(unknownFieldsBuilder.build());
					this.notifyParentIfDirty();
					return;
				}
				continue;
			}

			ItemMessage field = ItemMessage.DEFAULT_INSTANCE;
			RecordBuilder2 itemBuilder = new RecordBuilder2();
			input.readGroup(1, itemBuilder, registry);
			// Each item is taken with buildPartial, so no initialization check is made on it here.
			ItemMessage item = itemBuilder.buildPartial();
			RepeatedFieldBuilder builder = this.singleFieldBuilder;
			if (builder == null) {

				if ((this.bitField0 & 1) != 1) {
					this.items = new ArrayList(this.items);
					this.bitField0 |= 1;
				}

				this.items.add(item);
				this.notifyParentIfDirty();
				continue;
			}
			builder.addMessage(item);
		}

		this.setUnknownFields2(unknownFieldsBuilder.build());
		this.notifyParentIfDirty();
	}

	@Override
	public final MessageOrBuilder parsePartialFrom(CodedInputStream input, FrozenMap registry) {
		this.mergeFromStream6(input, registry);
		return this;
	}

	@Override
	public final DescriptorType getFieldAccessorTable() {
		return MessageDescriptors.parser17;
	}
}
