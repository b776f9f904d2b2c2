/*
 * Holds three boolean flags with value-based equals, hashCode and toString. The four-argument
 * constructor takes a bitmask whose set bits force the matching flag to false. The no-argument
 * constructor passes 7, so all three flags start false.
 */
package config;

import android.support.v4.media.StringBuilders;

public final class Options {
   public boolean isCreatedAtStart;
   public boolean override;
   public boolean isExtraDefinition;

   /**
    * Bit 1 covers isCreatedAtStart, bit 2 covers override and bit 4 covers isExtraDefinition. For
    * example, i = 5 with all three arguments true yields false, true, false.
    */
   public Options(boolean isCreatedAtStart, boolean override, boolean isExtraDefinition, int i) {
      // each set bit of i replaces the matching argument with its default value
      isCreatedAtStart = (i&1) != 0 ? false : isCreatedAtStart;
      override = (i&2) != 0 ? false : override;
      isExtraDefinition = (i&4) != 0 ? false : isExtraDefinition;
      this.isCreatedAtStart = isCreatedAtStart;
      this.override = override;
      this.isExtraDefinition = isExtraDefinition;
   }

   public Options() {
      this(false, false, false, 7);
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof Options) {
            Options o = (Options)obj;
            if (this.isCreatedAtStart == o.isCreatedAtStart
               && this.override == o.override
               && this.isExtraDefinition == o.isExtraDefinition) {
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
      // Combines the flags as (a * 31 + b) * 31 + c, with each flag counted as 0 or 1. So true,
      // false, true gives (31 + 0) * 31 + 1 = 962, and equal Options always hash alike.
      int createdAtStart = this.isCreatedAtStart ? 1 : 0;
      int result = (createdAtStart != 0 ? 1 : createdAtStart) * 31;
      int overrideValue = this.override ? 1 : 0;
      result = (result + (overrideValue != 0 ? 1 : overrideValue)) * 31;
      int extraDefinition = this.isExtraDefinition ? 1 : 0;
      return result + (extraDefinition == 0 ? extraDefinition : 1);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.create("Options(isCreatedAtStart=");
      builder.append(this.isCreatedAtStart);
      builder.append(", override=");
      builder.append(this.override);
      builder.append(", isExtraDefinition=");
      builder.append(this.isExtraDefinition);
      builder.append(")");
      return builder.toString();
   }
}
