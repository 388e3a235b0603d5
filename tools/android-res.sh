#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources). It turns the AARs that
# maven-dependency-plugin copied into target/aar/{main,test} into something javac,
# surefire and Robolectric can use:
#   1. unzips each AAR into target/aar/<scope>/<name>/ (the dependency plugin has no 'aar' unarchiver);
#   2. unzips its classes.jar and libs/*.jar into target/classes (main) or
#      target/test-classes (test): both directories are on javac's and surefire's class path;
#   3. runs aapt once over the app's res/ and every AAR's res/, writing R.java for the app
#      package, for the app's own modules (rxandroidlib, easeui) and for every library package
#      (same ids), and the resource apk Robolectric loads.
# Usage: android-res.sh <project basedir> <project build directory>
set -euo pipefail

BASEDIR=${1:?basedir}
OUT=${2:?build directory}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"

command -v "$AAPT" >/dev/null || { echo "android-res.sh: $AAPT not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES not found: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

# unpack_aars <dir with *.aar> <class output dir>
unpack_aars() {
  local aar dir jar
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # exit code 11 = "nothing matched the -x pattern": fine
      unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    done
  done
  return 0
}

mkdir -p "$OUT/classes" "$OUT/test-classes"
unpack_aars "$OUT/aar/main" "$OUT/classes"
unpack_aars "$OUT/aar/test" "$OUT/test-classes"

APP_PACKAGE=$(manifest_package "$MANIFEST")
res_args=(-S "$BASEDIR/src/main/res")
asset_args=()
[ -d "$BASEDIR/src/main/assets" ] && asset_args+=(-A "$BASEDIR/src/main/assets")
# the app's own modules keep their resources in the app's res/
packages=(wss.www.ycode.cn.rxandroidlib com.hyphenate.easeui)
for dir in "$OUT"/aar/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ] && asset_args+=(-A "$dir/assets")
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [[ " ${packages[*]-} " != *" $pkg "* ]]; then
    packages+=("$pkg")
  fi
done
extra_packages=$(IFS=:; echo "${packages[*]-}")

rm -rf "$OUT/generated-sources/aapt" "$OUT/aapt"
mkdir -p "$OUT/generated-sources/aapt" "$OUT/aapt/assets"
# -S order = priority (app first). --auto-add-overlay: the AARs' res/ dirs overlay each other;
# --extra-packages: the library R classes; -I framework-res.apk: aapt can't read android-all's jar.
"$AAPT" package -f -m \
  --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  -I "$FRAMEWORK_RES" \
  --extra-packages "$extra_packages" \
  -J "$OUT/generated-sources/aapt" \
  -F "$OUT/aapt/resources.ap_" \
  -0 arsc
echo "android-res.sh: ${#packages[@]} extra packages, $(( ${#res_args[@]} / 2 )) res dirs -> $OUT/aapt/resources.ap_"
