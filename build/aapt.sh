#!/bin/bash
# Unpacks each AAR on the class path listed in the file $1: its classes go into target/classes, its res/ to
# aapt. Then Debian's aapt makes R (the app's and each AAR package's) and the packaged resources,
# and Robolectric is told where they are through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
root=$(pwd)
mkdir -p target/aar target/classes target/generated-sources/r target/test-config/com/android/tools
resdirs=(-S src/main/res)
packages=()
IFS=':' read -ra entries < "$1" || true
for aar in "${entries[@]}"; do
    [[ "$aar" == *.aar ]] || continue
    dir=target/aar/$(basename "$aar" .aar)
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
        done
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=':'; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${resdirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$extra"
cat > target/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_custom_package=com.appsrise.mobos
PROPS
