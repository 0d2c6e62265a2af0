/*
 * Value type for one list edit: a type code (1 add, 2 remove, 4 update and 8 move, as toString
 * names them), two positions and an optional payload. Equality checks type, both positions and
 * payload, with one special case for moves; hashing uses type and positions only.
 */
package unnamed;

public final class EditOperation {
   public int type;
   public int from;
   public int to;
   public Object payload;

   public EditOperation(Object payload, int type, int from, int to) {
      this.type = type;
      this.from = from;
      this.to = to;
      this.payload = payload;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && EditOperation.class == o.getClass()) {
         EditOperation other = (EditOperation)o;
         if(this.type != other.type) {
            return false;
         } else if(this.type == 8 && Math.abs(this.to - this.from) == 1 && this.to == other.from && this.from == other.to) {
            return true;
         } else if(this.to != other.to) {
            return false;
         } else if(this.from != other.from) {
            return false;
         } else {
            // Payloads are compared with equals, and two null payloads match.
            Object payload = this.payload;
            if(payload != null) {
               if(!payload.equals(other.payload)) {
                  return false;
               }
            } else if(other.payload != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Payload is left out. Example: type 1, from 2, to 3 gives (31 + 2) * 31 + 3 = 1026.
      return (this.type * 31 + this.from) * 31 + this.to;
   }

   @Override
   public final String toString() {
      // Output is the identity hash in hex, then the type name and both positions, e.g.
      // hash[add,s:2c:3,p:null].
      StringBuilder builder = new StringBuilder();
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("[");
      int type = this.type;
      String name;
      if(type != 1) {
         if(type != 2) {
            if(type != 4) {
               if(type != 8) {
                  name = "??";
               } else {
                  name = "mv";
               }
            } else {
               name = "up";
            }
         } else {
            name = "rm";
         }
      } else {
         name = "add";
      }

      builder.append(name);
      builder.append(",s:");
      builder.append(this.from);
      builder.append("c:");
      builder.append(this.to);
      builder.append(",p:");
      builder.append(this.payload);
      builder.append("]");
      return builder.toString();
   }
}
