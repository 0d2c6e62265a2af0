/*
 * A lite message with an int number and a long timestamp, each tracked by a presence bit. The
 * static setters store a value and set its bit. dynamicMethod answers the runtime's requests for
 * new instances, builders, schema info, the default instance and a parser that is created on first
 * use.
 */
package unnamed;

public final class TimedNumberMessage extends GeneratedMessage {
   private static final TimedNumberMessage DEFAULT_INSTANCE = new TimedNumberMessage();
   private int bitField0_;
   private int number_;
   private long timestamp_;
   private static volatile MessageParser PARSER;

   /**
    * Bit 1 marks the number as set and bit 2 the timestamp, so setting the number to 0 still makes
    * hasNumber true.
    */
   public static void setNumber(TimedNumberMessage message, int number) {
      message.bitField0_ |= 1;
      message.number_ = number;
   }

   public static void setTimestamp(TimedNumberMessage message, long timestamp) {
      message.bitField0_ |= 2;
      message.timestamp_ = timestamp;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // The operation code minus one indexes ResultCodeMap.SWITCH_MAP, and the mapped value picks
      // the case; mapped values other than 1 to 7 throw UnsupportedOperationException.
      switch(ResultCodeMap.SWITCH_MAP[method - 1]) {
      case 1:
         return new TimedNumberMessage();
      case 2:
         return new DefaultSettingsHolder();
      case 3:
         Object[] objects = new Object[]{"", "", ""};
         TimedNumberMessage defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo(defaultInstance, "", (Object[])objects);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Double-checked locking on the volatile PARSER creates at most one parser across
         // threads.
         MessageParser parser = PARSER;
         if (parser == null) {
            synchronized(TimedNumberMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ServiceInitializer();
                  PARSER = parser;
               }
            }
         }

         return parser;
      case 6:
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static DefaultSettingsHolder newBuilder8() {
      return (DefaultSettingsHolder)DEFAULT_INSTANCE.newBuilder();
   }

   public static TimedNumberMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final boolean hasNumber() {
      return (this.bitField0_ & 1) != 0;
   }

   public final int getNumber() {
      return this.number_;
   }

   public final boolean hasTimestamp() {
      return (this.bitField0_ & 2) != 0;
   }

   public final long getTimestamp() {
      return this.timestamp_;
   }

   static {
      // Registers the default instance with GeneratedMessage when the class loads.
      GeneratedMessage.registerDefaultInstance(TimedNumberMessage.class, DEFAULT_INSTANCE);
   }
}
