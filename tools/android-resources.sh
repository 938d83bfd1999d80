#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the unpacked AARs on the class path,
# links the app's and the libraries' resources with Debian's aapt, writes R for every package, and
# tells Robolectric where the binary resources are.
set -euo pipefail
target="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
framework_res=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=com.player.framework
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r"
for file in "$target"/aars/*.aar; do
    name="$(basename "$file" .aar)"
    aar="$target/aars/$name"
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    if [ -d "$aar/res" ]; then
        rm -rf "$target/aar-res/$name" && cp -r "$aar/res" "$target/aar-res/$name"
        # aapt 1 does not take <id name="x"/> in library values.
        find "$target/aar-res/$name" -path '*/values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_args+=(-S "$target/aar-res/$name")
    fi
    package="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
    packages="$packages:$package"
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" \
    -I "$framework_res" -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.calroria.ferrari
PROPS
