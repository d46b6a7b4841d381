#!/usr/bin/env bash
# Does what Android's Gradle plugin would: unpacks the AARs that Maven copied to target/aar (their
# classes into target/classes), then has Debian's aapt make R for the app and the libraries that read
# their own R, and the resource apk, with the assets inside it, that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
capacitor=node_modules/@capacitor/android/capacitor/src/main
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res -S "$capacitor/res")
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
# aapt (v1) reads no <id name="x"/>, and the API 29 framework-res has no android:lStar: a local attr
# takes its place, so that R.styleable.ColorStateListItem_android_lStar stays for appcompat.
find target/aar -path '*/res/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' {} +
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets -A "$capacitor/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.apk \
    --extra-packages com.getcapacitor.android:androidx.activity:androidx.appcompat:androidx.appcompat.resources:androidx.coordinatorlayout:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup:androidx.media:androidx.media3.exoplayer:androidx.media3.session:com.google.android.gms.base:com.google.android.gms.common
