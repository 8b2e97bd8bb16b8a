#!/bin/bash
# Build step run by Maven in the initialize phase (see pom.xml):
# 1. unzips each AAR and puts its classes on the class path (target/classes);
# 2. compiles the app's and the libraries' resources with aapt into R classes and
#    target/resources.ap_ (read by Robolectric through test_config.properties);
# 3. copies the sources that compile (src/main/java less build/not-compiling.txt) to
#    target/compiling.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r

# Of the last build's classes only the libraries' stay: the app's are compiled anew each time
if [ -f $T/lib-files.txt ]; then
  find $T/classes -type f | sort | comm -23 - $T/lib-files.txt | xargs -r rm -f
fi

# floatingsearchview 2.1.1 with the animator library it uses, and swipy 1.2.3, are built on the old
# support library:
# Jetifier rewrites their classes and layouts onto AndroidX before they are unzipped (once; the
# marker file records it)
for f in $T/aar-files/floatingsearchview-*.aar $T/aar-files/viewpropertyobjectanimator-*.aar \
    $T/aar-files/swipy-*.aar; do
  if [ -f "$f" ] && [ ! -f "$f.jetified" ]; then
    java -cp "$(ls $T/jetifier/*.jar | paste -sd: -)" build/Jetify.java "$f" "$f.tmp.${f##*.}"
    mv "$f.tmp.${f##*.}" "$f" && rm -rf "$T/aar/$(basename "$f" .aar)" "$f.done" && touch "$f.jetified"
  fi
done

# Jars of the Android libraries go on the class path as they are; test AARs give only classes
for j in $T/aar-files/*.jar; do
  [ -f "$j" ] && [ ! -f "$j.done" ] && unzip -q -o "$j" -d $T/classes && touch "$j.done"
done
for f in $T/aar-test/*.aar; do
  [ -f "$f" ] && [ ! -f "$f.done" ] && unzip -q -o -p "$f" classes.jar > $T/aar-test/classes.tmp.jar \
    && unzip -q -o $T/aar-test/classes.tmp.jar -d $T/test-classes && touch "$f.done"
done

packages=()
res_dirs=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    # Android 10's aapt reads no <id name="x"/> in values
    find "$dir/res" -name 'values*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
done

find $T/classes -type f | sort > $T/lib-files.txt

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^ru\.cyber$' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

rm -rf $T/compiling
mkdir -p $T/compiling/src/main
cp -r src/main/java $T/compiling/src/main/
if [ -f build/not-compiling.txt ]; then
  { grep -v '^\s*\(#.*\)\?$' build/not-compiling.txt || true; } | while read -r p; do rm -f "$T/compiling/$p"; done
fi
