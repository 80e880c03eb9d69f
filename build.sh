#!/bin/sh
set -e
mkdir -p target/classes
javac -d target/classes src/main/java/me/dm7/barcodescanner/*/R.java
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -J target -F target/resources.ap_
tree=$(aapt dump xmltree target/resources.ap_ res/layout/merge_camera_preview_view_finder.xml)
p=0 f=0
check() { if [ -n "$2" ] && [ "$2" = "$3" ]; then p=$((p+1)); else f=$((f+1)); echo "FAIL: $1"; fi; }
pairs() { sed -n "/class $2 /,/}/s/.* \([a-z_]*=0x[0-9a-f]*\);/\1/p" $1; }
for r in src/main/java/me/dm7/barcodescanner/*/R.java; do
    for c in color integer layout id; do
        check "$r $c" "$(pairs $r $c)" "$(pairs target/R.java $c)"
    done
    for v in $(pairs $r id | cut -d= -f2); do
        check "$r layout view $v" "$v" "$(echo "$tree" | sed -n "s/.*id(0x010100d0)=@\($v\)$/\1/p")"
    done
done
echo "$p passed, $f failed"
[ $f = 0 ]
