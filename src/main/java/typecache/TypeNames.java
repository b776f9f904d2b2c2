/*
 * Caches the Java class name of each KotlinClass in a concurrent map, so each key is normally
 * looked up through KotlinIntrinsics only once.
 */
package typecache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinsupport.KotlinIntrinsics;
import reflection.KotlinClass;

public final class TypeNames {
   public static final Map<KotlinClass<?>, String> nameCache = new ConcurrentHashMap<>();

   public static final String getFullName(KotlinClass<?> $this$getFullName) {
      Map<KotlinClass<?>, String> cache = nameCache;
      String answer = cache.get($this$getFullName);
      // On a miss the name is computed and stored; two threads missing the same key at once can
      // each compute it, and the last put stays.
      if (answer == null) {
         String it = KotlinIntrinsics.javaClassOf($this$getFullName).getName();
         cache.put($this$getFullName, it);
         answer = it;
      }
      return answer;
   }
}
