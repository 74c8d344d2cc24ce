set -e   # args: <android-all jar> <framework-res.apk>; prints a values file for "aapt package -x"
{ aapt dump resources "$2" | sed -nE 's/.*spec resource 0x[0-9a-f]+ android:([a-z]+)\/([^:]+):.*/HAVE \1 \2/p' | tr . _
  javap -constants -cp "$1" 'android.R$attr' 'android.R$color' 'android.R$bool' 'android.R$dimen' \
      'android.R$drawable' 'android.R$string' 'android.R$id' 'android.R$array' 'android.R$integer'
} | awk '
  $1 == "HAVE" { have[$2 " " $3] = 1; next }
  /class android\.R\$/ { t = $0; sub(/.*android\.R\$/, "", t); sub(/[^a-z].*/, "", t); next }
  /public static final int .* = -?[0-9]+;/ {
    n = $5; id = $7; sub(/;/, "", id)
    if ((t " " n) in have) next
    if (t == "attr") d = "<attr name=\"" n "\"/>"
    else if (t == "color" || t == "drawable") d = "<" t " name=\"" n "\">#00000000</" t ">"
    else if (t == "bool") d = "<bool name=\"" n "\">false</bool>"
    else if (t == "dimen") d = "<dimen name=\"" n "\">0dp</dimen>"
    else if (t == "integer") d = "<integer name=\"" n "\">0</integer>"
    else if (t == "string") d = "<string name=\"" n "\"></string>"
    else if (t == "array") d = "<array name=\"" n "\"/>"
    else d = "<item type=\"id\" name=\"" n "\"/>"
    out = out sprintf("  %s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, n, id) }
  END { printf "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s</resources>\n", out }'
