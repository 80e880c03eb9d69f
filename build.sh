#!/bin/sh
set -e
mkdir -p target/classes
javac -d target/classes src/main/java/me/dm7/barcodescanner/*/R.java
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target -F target/resources.ap_
p=0 f=0
check() { if [ -n "$2" ] && [ "$2" = "$3" ]; then p=$((p+1)); else f=$((f+1)); echo "FAIL: $1"; fi; }
pairs() { sed -n "/class $2 /,/}/s/.* \([a-z_]*=0x[0-9a-f]*\);/\1/p" $1; }
for r in src/main/java/me/dm7/barcodescanner/*/R.java; do
    for c in color integer; do
        check "$r $c" "$(pairs $r $c)" "$(pairs target/R.java $c)"
    done
done
echo "$p passed, $f failed"
[ $f = 0 ]
