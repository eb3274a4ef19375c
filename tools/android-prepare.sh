#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies, puts their classes on
# the class path, runs Debian's aapt to make R.java and the resource apk, writes an R class for each
# library that reads its own, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
aars="$t/aars"; res="$t/res-copy"; gen="$t/generated-sources/r"; out="$t/aapt"; cfg="$t/generated-test-config"
rm -rf "$aars" "$res" "$gen" "$out" "$cfg"
mkdir -p "$aars" "$res" "$gen" "$out" "$cfg/com/android/tools" "$t/classes" "$t/test-classes" "$t/assets"

# aapt is older than the aapt2 the AARs were built for: rewrite what it can't read.
fix_res() { # dir
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g'
  find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
}

unpack() { # aar-list-file destination-classes-dir
  [ -s "$1" ] || return 0
  tr ':' '\n' < "$1" | while IFS= read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d="$aars/$name"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$2"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done
    [ -d "$d/res" ] && fix_res "$d/res"
    echo "$name" >> "$aars/order-$(basename "$2")"
  done
}
unpack "$t/aars.txt" "$t/classes"
# test-only AARs (androidx.test:monitor, which Robolectric needs)
grep -v -F -x -f <(tr ':' '\n' < "$t/aars.txt") <(tr ':' '\n' < "$t/aars-test.txt") > "$t/aars-test-only.txt" || true
unpack "$t/aars-test-only.txt" "$t/test-classes"

# app resources (a rewritten copy)
if [ -d "$base/src/main/res" ]; then cp -r "$base/src/main/res" "$res/app"; else mkdir -p "$res/app"; fi
fix_res "$res/app"
args=(-S "$res/app")
while IFS= read -r name || [ -n "$name" ]; do
  [ -d "$aars/$name/res" ] && args+=(-S "$aars/$name/res")
done < "$aars/order-classes"
assets="$base/src/main/assets"; [ -d "$assets" ] || assets="$t/assets"

aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -A "$assets" \
  -I "$fw" -m -J "$gen" --output-text-symbols "$out" -F "$out/resources.apk"

# An R class for each library package whose classes read it, with the app's final ids.
while IFS= read -r name || [ -n "$name" ]; do
  d="$aars/$name"
  [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "com.lanletec.stock.manager" ] || continue
  unzip -p "$d/classes.jar" > "$out/classes.bin"
  grep -a -q "${pkg//.//}/R\\$" "$out/classes.bin" || continue
  mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    { key = $2 " " $3; if (!(key in val)) next; types[$2] = 1
      line[$2] = line[$2] sprintf("        public static %s %s = %s;\n", $1, $3, $1 == "int[]" ? "new int[]" val[key] : val[key]) }
    END { print "package " pkg ";\n\npublic final class R {"
          for (ty in types) printf "    public static final class %s {\n%s    }\n", ty, line[ty]
          print "}" }' "$out/R.txt" "$d/R.txt" > "$gen/${pkg//.//}/R.java"
done < "$aars/order-classes"
rm -f "$out/classes.bin"

cat > "$cfg/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$out/resources.apk
android_custom_package=com.lanletec.stock.manager
CFG
