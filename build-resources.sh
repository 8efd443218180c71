#!/usr/bin/env bash
# Links src/main/res with the AARs' resources through Debian's aapt: it unpacks the AARs' classes into
# target/classes, writes the libraries' R classes and the resource apk with the config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools $t/ids/values
# aapt wants each id that public.xml pins declared in values too
sed -n 's/.*type="id" name="\([^"]*\)".*/<item type="id" name="\1"\/>/p' src/main/res/values/public.xml \
    | { echo '<resources>'; cat; echo '</resources>'; } > $t/ids/values/ids.xml
res=(); pkgs=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $t/classes
    done
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        # aapt v1 reads no <id name="x"/> shorthand
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S $t/ids "${res[@]}" \
    -m -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/latinopro.apk
# the given R.java holds the app's own ids
rm $t/generated-sources/r/com/pl3/latinopro/R.java
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/latinopro.apk
android_custom_package=com.pl3.latinopro
PROPS
