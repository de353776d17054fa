#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies has put the
# AAR files in target/aar-files/{main,test}.
#  1. unzip each AAR to target/aar/NAME (test-only ones to target/aar-test/NAME)
#  2. unzip its classes.jar (+ libs/*.jar) into target/classes (test-only: target/test-classes),
#     which javac and surefire already have on their class paths
#  3. aapt: link src/main/res with every AAR's res/ against Debian's framework-res.apk, giving
#     target/generated-sources/r/**/R.java (app package + every AAR package, via --extra-packages)
#     and target/resources.ap_ (compiled resources, read by Robolectric)
#  4. target/test-classes/com/android/tools/test_config.properties: where Robolectric finds them
set -euo pipefail
T=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
B=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$B/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

explode() {   # $1 = aar-files subdir, $2 = unpack dir, $3 = classes dir
  rm -rf "$T/$2"; mkdir -p "$T/$2" "$3"
  for f in "$T/aar-files/$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$T/$2/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qq -o "$j" -d "$3"; fi
    done
  done
  rm -rf "$3/META-INF"   # libraries' META-INF; the project's own resources are copied later
}
explode main aar "$T/classes"
explode test aar-test "$T/test-classes"

# aapt2-only syntax in AAR values: <id name="x"/> -> <item type="id" name="x"/>
grep -rlZ --include='*.xml' '<id ' "$T"/aar/*/res/values* 2>/dev/null | xargs -0 -r \
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

resargs=(); pkgs=()
for d in "$T"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resargs+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then pkgs+=("$p"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay ${AAPT_EXTRA:-} \
  -M "$MANIFEST" -S "$B/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
