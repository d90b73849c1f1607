#!/bin/bash
# The resource step of the build (run by Maven in generate-sources):
#  1. the sources to compile: src/main/java less the files left out in pom.xml ($1);
#  2. the classes of every AAR onto the class path (main ones into target/classes, test ones into target/test-classes);
#  3. aapt over src/main/res and the AARs' res, with every value of R.java pinned through public.xml;
#     aapt's R for the library packages is compiled, its R for the app package is dropped;
#  4. Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
T=$base/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/build-src" && cp -r src/main/java "$T/build-src"
(cd "$T/build-src" && for f in $1; do rm -rf $f; done)

unpack() { # $1: folder of AARs, $2: class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
unpack "$T/aars/main" "$T/classes"
for aar in "$T"/aars/test/*.aar; do
  [ -e "$T/aars/main/$(basename "$aar")" ] || { mkdir -p "$T/aars/testonly"; cp -u "$aar" "$T/aars/testonly/"; }
done
unpack "$T/aars/testonly" "$T/test-classes"

# AAR resources, with the three fixes aapt1 needs
res_args=() packages=()
rm -rf "$T/aar-res"
for aar in "$T"/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -d "$dir/res" ] || continue
  out=$T/aar-res/$name
  mkdir -p "$out" && cp -r "$dir/res" "$out/"
  find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$out/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$out/res")
  packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

# public.xml and ids.xml from R.java: each value there keeps its number
gen=$T/generated-res
rm -rf "$gen" && mkdir -p "$gen/values"
python3 - "$base/src/main/java/de/oblazo/strichliste/R.java" "$gen/values" <<'PY'
import re, sys
src = open(sys.argv[1]).read()
public, ids = [], []
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    kind = m.group(1)
    if kind == 'styleable':
        continue
    for name, value in re.findall(r'public static final int (\w+) = (-?\w+);', m.group(2)):
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value, 0) & 0xffffffff))
        if kind == 'id':
            ids.append('<item type="id" name="%s"/>' % name)
open(sys.argv[2] + '/public.xml', 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(public))
open(sys.argv[2] + '/ids.xml', 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(ids))
PY

rm -rf "$T/r-all" && mkdir -p "$T/r-all"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res -S "$gen" "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/r-all" --extra-packages "$extra" -F "$T/resources.ap_"
rm -rf "$T/r-all/de/oblazo/strichliste"
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources" && mv "$T/r-all" "$T/generated-sources/r"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=de.oblazo.strichliste
PROPS
