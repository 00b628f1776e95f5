#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes,
# and runs Debian's aapt once over the app's and the libraries' resources: R for the app
# and every library, the resource table, and test_config.properties for Robolectric.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
    dir="$T/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# The test-scope AARs (Robolectric's) give only their classes, to the test class path.
for aar in "$T"/test-aar/*.aar; do
    unzip -q -o -d "$T/test-aar/classes" "$aar" classes.jar && unzip -q -o "$T/test-aar/classes/classes.jar" -d "$T/test-aar/classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    -F "$T/resources.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' \
    "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"
