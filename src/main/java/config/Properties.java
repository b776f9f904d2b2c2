/*
 * Wraps a map of named values, and compares, hashes and prints itself by that map. The no-argument
 * constructor starts with an empty ConcurrentHashMap. The two-argument constructor keeps the given
 * map itself unless bit 1 of i is set, in which case the map is ignored and a new empty
 * ConcurrentHashMap is used.
 */
package config;

import android.support.v4.media.StringBuilders;

import intrinsics.KotlinIntrinsics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Properties {
   public final Map<String, Object> data;

   public Properties() {
      ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
      this.data = map;
   }

   public Properties(Map map, int i) {
      Map<String, Object> values;
      if ((i&1) != 0) {
         values = new ConcurrentHashMap<>();
      } else {
         // The caller's map is stored, not copied, so later changes to it show through this
         // object.
         values = map;
      }

      KotlinIntrinsics.checkNotNullParameter(values, "data");
      this.data = values;
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof Properties) {
            Properties o = (Properties)obj;
            if (KotlinIntrinsics.areEqual(this.data, o.data)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Map<String, Object> map = this.data;
      int hash;
      if (map != null) {
         hash = map.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.create("Properties(data=");
      builder.append(this.data);
      builder.append(")");
      return builder.toString();
   }
}
