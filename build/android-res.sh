#!/usr/bin/env bash
# Android resources without the Android Gradle Plugin: unpacks the aars that Maven resolved
# (classes into the class folders, res/ for aapt) and runs Debian's aapt to make R.java and the
# resources apk that Robolectric loads.
# Usage: android-res.sh <basedir> <builddir> <main aars, ':'-joined> <test aars, ':'-joined>
set -euo pipefail
base=$1; out=$2; main=$3; test=$4
mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=(); pkgs=()
unpack() { # aar, class folder
    local aar=$1 dest=$2 dir
    dir="$out/aars/$(basename "$(dirname "$(dirname "$(dirname "$aar")")")").$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qq -o "$j" -d "$dest" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; fi
        done
    fi
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
IFS=: read -ra mains <<< "$main"
for a in "${mains[@]}"; do unpack "$a" "$out/classes"; done
IFS=: read -ra tests <<< "$test"
for a in "${tests[@]}"; do
    [[ ":$main:" == *":$a:"* ]] || unpack "$a" "$out/test-classes"
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
