#!/bin/sh
# Unpacks the AARs that maven-dependency-plugin copied to <target>/aar/<scope>: their classes go
# into target/classes (test scope into target/test-classes), and one aapt run links the app's res
# with every AAR's res, writing R for the app and each AAR package that has resources, and the
# resource APK that Robolectric loads.
set -e
base=$1
target=$2
work=$target/aar-unpacked
rm -rf "$work"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=""
packages=""
for scope_dir in "$target"/aar/*; do
    scope=$(basename "$scope_dir")
    classes=$target/classes
    [ "$scope" = test ] && classes=$target/test-classes
    for aar in "$scope_dir"/*.aar; do
        [ -f "$aar" ] || continue
        dir=$work/$scope/$(basename "$aar" .aar)
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # exit 11: the jar holds nothing but META-INF
            [ -f "$jar" ] && { unzip -qo "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? -eq 11 ]; }
        done
        [ "$scope" = test ] && continue
        [ -d "$dir/res" ] && res_args="$res_args -S $dir/res"
        [ -d "$dir/assets" ] && res_args="$res_args -A $dir/assets"
        if [ -s "$dir/R.txt" ]; then
            pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
            packages="$packages:$pkg"
        fi
    done
done
# packages that only the stand-ins in stubs/ bring (their R is read by the app's code)
packages="$packages:com.github.jdsjlzx"
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" -A "$base/src/main/assets" $res_args \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" \
    --extra-packages "${packages#:}" \
    -F "$target/resources.ap_"
# the app's Manifest class (its permission names) is kept in src/main/java
rm -f "$target/generated-sources/r/cn/com/rensatix/Manifest.java"
