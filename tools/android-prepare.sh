#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar/{main,all} into what
# javac, kotlinc and Robolectric can use. Run by exec-maven-plugin in generate-sources:
#   android-prepare.sh <project basedir> <build directory>
#  1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes, or into
#     target/test-classes for AARs that only the tests use (androidx.test:monitor, ...);
#  2. runs aapt once over the app's res/ and every library's res/ (fixed up for aapt 1) to write
#     R.java for the app package, R.txt, and a compiled resource package
#     target/robolectric/resources.ap_ (with the merged assets); then writes R.java for every
#     library package with the symbols of its own R.txt (tools/r-from-symbols.awk);
#  3. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric's
#     DefaultManifestFactory reads (binary resources mode).
# Needs: aapt, android-framework-res, unzip (Debian packages).
set -euo pipefail

BASEDIR=$(cd "${1:?project basedir}" && pwd)
BUILD=${2:?build directory}
mkdir -p "$BUILD"
BUILD=$(cd "$BUILD" && pwd)

FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prepare: '$tool' not found; run: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES not found; run: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR_MAIN=$BUILD/aar/main     # copy-dependencies, includeScope=runtime
AAR_ALL=$BUILD/aar/all       # copy-dependencies, includeScope=test
EXPLODED=$BUILD/aar/exploded
GEN=$BUILD/generated-sources/r
OUT=$BUILD/robolectric
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes

rm -rf "$EXPLODED" "$GEN" "$OUT"
# Sources compiled: src/main/java less the first-commit files still held back until their gaps
# are filled (one path a line in tools/held-back.txt, relative to src/main/java).
rm -rf "$BUILD/src-main"
cp -R "$BASEDIR/src/main/java" "$BUILD/src-main"
sed -e '/^#/d' -e '/^$/d' "$BASEDIR/tools/held-back.txt" | while read -r f; do rm -f "$BUILD/src-main/$f"; done

SYMBOLS=$OUT/symbols
mkdir -p "$EXPLODED" "$GEN" "$OUT/assets" "$SYMBOLS" "$CLASSES" "$TEST_CLASSES/com/android/tools"

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

# Rewrites what AARs built by newer AGP/aapt2 hold and aapt 1 (Debian's, Android 10) rejects.
fix_res_for_aapt1() {
  local f
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    # <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    #   aapt: "error: Found tag id where item is expected"
    # <attr format="..." name="android:x"/> in a declare-styleable -> drop the format
    #   aapt: "error: Attribute "android:x" has already been defined"
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' \
      "$f"
  done
  # A declare-styleable may list a platform attribute that framework-res (API 29) lacks, e.g.
  # androidx.core >= 1.7: <attr name="android:lStar"/> in ColorStateListItem
  #   aapt: "ERROR: In <declare-styleable> ColorStateListItem, unable to find attribute android:lStar"
  # Declare a local attr "android_X" instead: R.styleable.Foo_android_X keeps its name (the
  # library's classes read it), but it points at an attribute that no XML sets.
  local a
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    for a in $(grep -ohE '<attr name="android:[A-Za-z0-9_]+"[[:space:]]*/>' "$f" | sed -E 's/.*android:([A-Za-z0-9_]+)".*/\1/' | sort -u); do
      grep -qx "$a" "$FW_ATTRS" && continue
      echo "android-prepare: ${f#$EXPLODED/}: android:$a is not in framework-res; declared as local attr android_$a" >&2
      sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>#g" "$f"
    done
  done
  # aapt2 accepts @id/x before (or without) any @+id/x; aapt 1 does not:
  #   "error: Error: No resource found that matches the given name (at '...' with value '@id/x')"
  # so declare every @id/x that the library's XML files use.
  local ids
  ids=$(grep -rhoE '"@id/[A-Za-z0-9_.]+"' --include='*.xml' "$1" 2>/dev/null | sed -E 's#"@id/([^"]+)"#\1#' | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$1/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      printf '    <item type="id" name="%s"/>\n' $ids
      echo '</resources>'; } > "$1/values/aapt1-ids.xml"
  fi
}

# names of the attributes that framework-res defines
FW_ATTRS=$OUT/framework-attrs.txt
aapt dump resources "$FRAMEWORK_RES" | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\):.*#\1#p' | sort -u > "$FW_ATTRS"

app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S "$APP_RES")   # aapt: the first -S wins over the later ones

shopt -s nullglob
for aar in "$AAR_ALL"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  mkdir -p "$dir"
  unzip -qq -o "$aar" -d "$dir"
  if [ -f "$AAR_MAIN/$name.aar" ]; then dest=$CLASSES; main=1; else dest=$TEST_CLASSES; main=0; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qq -o "$jar" -d "$dest" 2>/dev/null || [ $? -eq 1 ]   # 1 = warning, e.g. empty classes.jar
  done
  [ "$main" = 1 ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res_for_aapt1 "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  if [ -d "$dir/assets" ]; then cp -R "$dir/assets/." "$OUT/assets/"; fi
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && [ -s "$dir/R.txt" ]; then
    cat "$dir/R.txt" >> "$SYMBOLS/$pkg.txt"   # two AARs may share a package
  fi
done
if [ -d "$APP_ASSETS" ]; then cp -R "$APP_ASSETS/." "$OUT/assets/"; fi   # app assets win

# R.java of the app package (all symbols), R.txt with the final ids, and the resource package.
# (aapt --extra-packages would write the full R into every library package as well: 53 x 2.9 MB
#  of source here, 10 s of aapt and 30 s of javac; instead each library gets the symbols its R.txt lists.)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"

for symbols in "$SYMBOLS"/*.txt; do
  pkg=$(basename "$symbols" .txt)
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" -f "$BASEDIR/tools/r-from-symbols.awk" "$OUT/R.txt" "$symbols" > "$GEN/${pkg//.//}/R.java"
done

cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
EOF

# copy-dependencies fills these again on every build; emptying them keeps a changed
# dependency version from leaving its old AAR behind.
rm -rf "$AAR_MAIN" "$AAR_ALL"
echo "android-prepare: $(ls "$EXPLODED" | wc -l) AARs; R.java for $app_pkg and $(ls "$SYMBOLS" | wc -l) library packages; $OUT/resources.ap_"
