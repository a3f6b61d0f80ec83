#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes where javac and Robolectric
# find them, and links the app's resources with theirs through Debian's aapt into R and resources.ap_.
set -eu
cd "$(dirname "$0")/.."
T=$PWD/target
rm -rf "$T/aar-x" && mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
S=""
PACKAGES=""
for aar in "$T"/aar/*.aar; do
    d="$T/aar-x/$(basename "$aar" .aar)"
    mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
    [ -f "$d/classes.jar" ] && (cd "$T/classes" && unzip -qo "$d/classes.jar")
    # androidx.core and fragment are here only for the classes PermissionsDispatcher names; their
    # resources are the support library's under other names.
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && [[ "$(basename "$aar")" != androidx.* ]]; then
        S="$S -S $d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        PACKAGES="$PACKAGES${PACKAGES:+:}$p"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
    --extra-packages "$PACKAGES" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.lorriro.tiku
PROPS
