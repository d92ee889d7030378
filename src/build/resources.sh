#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the project's root. Unpacks the AARs that
# copy-dependencies put in target/aar, puts their classes into target/classes, where the compiler,
# the tests and Robolectric find them, and makes R for the app and for every library with aapt.
set -euo pipefail
out=target
rm -rf "$out/aars" "$out/generated-sources/r"
mkdir -p "$out/aars" "$out/classes" "$out/generated-sources/r"
res=() packages=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aars/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # The project holds androidx.cardview's R with its own ids, so cardview gets neither an R
    # nor its resources here.
    [ "$package" = androidx.cardview ] && continue
    packages+=("$package")
    [ -d "$dir/res" ] || continue
    # Two forms that aapt1 can't read.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
