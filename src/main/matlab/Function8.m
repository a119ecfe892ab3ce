function Function8()
% FUNCTION8 Draws the graph of y = x^8 for x in [-1, 1] into Function8.png.
x = linspace(-1, 1, 201);
f = figure('visible', 'off');
plot(x, x .^ 8);
title('y = x^8');
print(f, '-dpng', 'Function8.png');
close(f);
end
