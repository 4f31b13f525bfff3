#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom before compiling:
# unpacks each AAR that Maven copied, puts its classes.jar on the class path (target/classes), compiles the app's and the
# AARs' resources with Debian's aapt into R.java files and the resource APK that Robolectric loads.
set -euo pipefail
aars=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/generated-sources/proto"

# Packages whose R the app's code, its stand-ins or its libraries read, the app's own first.
packages=vpn.client:com.norretor.runtimepermission:appstacks.vpn.core:net.appstacks.support.ui.rate
res=(-S "$base/src/main/res")
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}/
  [ "$dir" -nt "$aar" ] || (rm -rf "$dir" && mkdir -p "$dir" && cd "$dir" && jar xf "$aar")
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && (cd "$classes" && jar xf "$jar" && rm -rf META-INF)
  done
  if [ -d "$dir"res ]; then
    res+=(-S "${dir}res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n 1)
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "${packages#vpn.client:}" \
  -F "$target/resources.ap_"

mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=vpn.client
PROPS
