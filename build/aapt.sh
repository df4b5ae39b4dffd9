#!/usr/bin/env bash
# Android part of the Maven build: takes classes.jar (and bundled libs/*.jar) out of each unpacked AAR into the
# class output, links the app's and the AARs' resources with Debian's aapt against framework-res.apk, writes
# the R classes of every package that uses them, the resource APK, and Robolectric's test_config.properties.
# Args: <build dir> <colon-separated R packages> <framework-res.apk>
set -euo pipefail
T=$1; PKGS=$2; FW=$3
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=(); for a in "$T"/aar/*.aar; do
  d=${a%.aar}/; [ -d "$d" ] || unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$T/classes" || [ $? = 1 ]; }; done
  [ -d "$d"res ] && [ -n "$(ls -A "$d"res)" ] && res+=(-S "$d"res)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)
  [ -n "$p" ] && PKGS="$PKGS:$p"
done
# SmartRefreshLayout and ARouter on Maven Central are built against the support library: turn them to androidx.
java "$ROOT/build/Jetify.java" "$T/classes/com/scwang" "$T/classes/com/alibaba"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${res[@]}" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$PKGS"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
P
