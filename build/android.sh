#!/usr/bin/env bash
# The Android steps of the Maven build (run in generate-sources, from the project root):
# 1. puts the classes of the AARs that Maven copied to target/aars on the class path (target/classes,
#    test ones in target/test-classes), 2. makes R and the resource apk with Debian's aapt v1 from
#    src/main/res and the AARs' res, 3. stages the sources: src/main/java less the files that
#    build/excluded.txt lists, and 4. tells Robolectric where the manifest and resources are.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. AAR classes; a changed set of AARs starts the class folders anew.
stamp=$(ls $T/aars/main $T/aars/test | md5sum)
if [ "$(cat $T/aar/stamp 2>/dev/null)" != "$stamp" ] || [ ! -d $T/classes/androidx ]; then
  rm -rf $T/aar $T/classes $T/test-classes
  mkdir -p $T/aar $T/classes $T/test-classes
  for f in $T/aars/test/*.aar; do
    n=$(basename "$f" .aar); d=$T/aar/$n
    into=$T/classes; [ -f "$T/aars/main/$n.aar" ] || into=$T/test-classes
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$into" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'; done
    # aapt v1 takes only what aapt2 took in the libraries' res once these are rewritten.
    if [ -d "$d/res" ]; then
      # Its API 30+ res names platform attributes that the API-29 framework-res lacks.
      find "$d/res" -maxdepth 1 -type d -name "*-v3[0-9]*" -exec rm -rf {} +
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -pi -e 's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  done
  echo "$stamp" > $T/aar/stamp
fi

# 2. R and resources
res=(-S src/main/res); pkgs=()
for f in $T/aars/main/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  pkgs+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
done
mkdir -p $T/android $T/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --no-crunch --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res[@]}" \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/android/resources.ap_ 2>$T/android/aapt.log \
  || { cat $T/android/aapt.log >&2; exit 1; }
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs' {} +

# 3. Sources
rm -rf $T/staged && cp -r src/main/java $T/staged
{ grep -v '^#' build/excluded.txt || true; } | while read -r p _; do [ -n "$p" ] && rm -rf "$T/staged/$p"; done

# 4. Robolectric's manifest and resources
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/android/resources.ap_
android_custom_package=shop.hyperonline
CFG
