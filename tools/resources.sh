#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path and makes R
# and the resources apk with Debian's aapt (v1) from src/main/AndroidManifest.xml and src/main/res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
res_args=() ; pkgs=(com.easefun.polyvsdk com.easefun.polyv.livecloudclass com.easefun.polyv.livecommon)
rm -rf $T/assets; mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for aar in $T/aars/main/*.aar $T/aars/test/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$T/aar/$name
    out=$T/classes; case "$aar" in */test/*) out=$T/test-classes ;; esac
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qn "$dir/classes.jar" -d $out
        for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -qn "$j" -d $out; done
        if [ -d "$dir/res" ]; then
            # aapt v1 does not read some newer resource XML: rewrite the unpacked copies
            find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' \
                -e 's/<attr name="(android:[A-Za-z]+)" format="[^"]*"/<attr name="\1"/g'
            find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's/"@id\//"@+id\//g'
        fi
    fi
    case "$aar" in */test/*) continue ;; esac
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    [ -d "$dir/assets" ] && cp -rn "$dir/assets/." $T/assets/
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A $T/assets -I $FRAMEWORK --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_
