/*
 * A value copied from a SpamRecord whose identity rests only on its integer code. toString renders
 * it as pretty-printed JSON through one shared Gson.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class ListItem implements Cloneable {
   public static final Gson GSON = (new GsonBuilder()).setPrettyPrinting().create();
   public String path;
   public final int code;
   public String label;
   public String detail;
   public String name;

   public ListItem(SpamRecord record) {
      this.code = record.type;
      this.name = record.title;
      this.label = record.body;
      this.detail = record.number;
      this.path = record.detail;
   }

   public ListItem(ListItem other) {
      this.code = other.code;
      this.name = other.name;
      this.label = other.label;
      this.detail = other.detail;
      this.path = other.path;
   }

   @Override
   public final Object clone() {
      try {
         super.clone();
      } catch (CloneNotSupportedException e) {
      }

      return new ListItem(this);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ListItem)) {
         return false;
      } else {
         ListItem item = (ListItem)other;
         boolean same;
         if (this.code == item.code) {
            same = true;
         } else {
            same = false;
         }

         return same;
      }
   }

   @Override
   public final int hashCode() {
      return this.code;
   }

   @Override
   public final String toString() {
      return GSON.toJson(this);
   }
}
