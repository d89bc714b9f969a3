#!/bin/sh
# Unpacks each AAR that maven-dependency-plugin copied, puts its classes in target/classes, and has Debian's
# aapt make R (final ids) for the app, its own library packages and every library package, plus the
# resource APK and the test_config.properties that Robolectric reads.
# Usage: build/aapt.sh TARGET_DIR FRAMEWORK_RES_APK
set -e
out=$1
framework=$2
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=''
pkgs='com.norvalia:com.solritra.nppmoneytransfer:com.solritra.dmrcmnmoneytransfer:com.solritra.rmgmoneytransfer'
for f in "$out"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then
    res="$res -S $d/res"
    # this aapt reads ids only in the older <item type="id"> form
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs="$pkgs:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$pkgs"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.quarotra\n' \
  "$out/resources.ap_" "$(pwd)/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
