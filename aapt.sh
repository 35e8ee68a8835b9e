#!/bin/bash
# Called by the pom (generate-sources) with the resolved AARs, comma-separated: unpacks each,
# puts its classes in target/classes, and makes R and target/app.ap_ with Debian's aapt.
set -e
out=target/aar
rm -rf "$out"
mkdir -p "$out" target/classes target/generated-sources/r
res=()
pkgs=()
IFS=',' read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    d="$out/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    if [ -d "$d/res" ]; then
        # aapt v1 does not know AAPT2's <id name="x"/>.
        find "$d/res" -path '*values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F target/app.ap_
